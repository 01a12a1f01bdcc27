package wrappers

/** The boxed state in the type of StateHolder's transform. */
class StateBox<T>
