package throwables.strategy

/** How a ThrowableSuppressor attaches suppressed exceptions. */
interface SuppressionStrategy
