/*
 * Gives IOException constructors that build their message from files or attach a status code. The
 * message is plain, or "file: reason", or "file -> otherFile: reason", or "message, status code:
 * N".
 */
package app.fileio

import java.io.File
import java.io.IOException

class FileIOException : IOException {
    constructor() : super() {}

    constructor(message: String?) : super(message)

    constructor(file: File, otherFile: File?, message: String) : super(
        buildMessage(
            file,
            otherFile,
            message
        )
    )

    /**
     * For example, "upload failed" with status 500 gives "upload failed, status code: 500". A null
     * message gives "null, status code: 500".
     */
    constructor(
        message: String?, cause: IOException?, statusCode: Int
    ) : super("$message, status code: $statusCode", cause)

    companion object {
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Private
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        private fun buildMessage(
            file: File, otherFile: File?, reason: String
        ): String {
            // Each File is appended through its `toString`, which gives its path.
            val message: StringBuilder =
                StringBuilder()
                    .append(file)
            if (otherFile != null) {
                message.append(" -> ").append(otherFile)
            }
            message.append(": ").append(reason)
            return message.toString()
        }
    }
}
