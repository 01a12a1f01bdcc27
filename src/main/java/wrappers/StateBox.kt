package wrappers

/** Holds one state value. */
class StateBox<T>(val value: T)
