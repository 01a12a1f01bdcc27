package throwables.strategy

/** What ThrowableSuppressor.getStrategy returns; it has no behaviour of its own. */
class DefaultSuppressionStrategy : SuppressionStrategy
