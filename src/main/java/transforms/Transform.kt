package transforms

/** The type of StateHolder's transform, which StateHolder keeps null. */
interface Transform<in A, out B>
