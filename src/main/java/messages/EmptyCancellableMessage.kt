/*
 * A Message with no fields; one shared instance.
 */
package messages

import app.reducers.Message

object EmptyCancellableMessage : Message()
