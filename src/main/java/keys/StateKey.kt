package keys

/** Names a piece of state that a StateHolder keeps. */
class StateKey(val name: String)
