package app.jobs

/**
 * Where a queued job runs: DEFAULT inline in the queue loop, IO on the queue's one-at-a-time IO
 * view, BACKUP on its one-at-a-time default view.
 */
enum class DispatcherType {
    DEFAULT,
    IO,
    BACKUP,
}
