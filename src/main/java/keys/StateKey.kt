package keys

/** The type of StateHolder's key, which StateHolder keeps null. */
class StateKey
