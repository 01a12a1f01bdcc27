package throwables.strategy

/** The platform's own `Throwable.addSuppressed`. */
class DefaultSuppressionStrategy : SuppressionStrategy
