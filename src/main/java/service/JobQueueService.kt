package service

import app.jobs.JobQueueManager

/**
 * Holds the job queue of the crashlytics controller module (CursorMapper kinds 21 and 22); it keeps
 * the first JobQueueManager it is given for its lifetime.
 */
class JobQueueService(val jobQueueManager: JobQueueManager)
