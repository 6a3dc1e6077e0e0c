package domain

/**
 * A use case of the data layer: [R] is what it yields, [P] its parameters. Each use case is called
 * through its own invoke operator.
 */
abstract class UseCase<R, P>
