/*
 * Carries an optional TorvenorErrorCode with a message. Constructors given only a code, or a code
 * and a cause, take the code's message, while the others use the text passed in. The String-only
 * constructor leaves errorCode null.
 */
package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep

import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode

@Keep
class TorvenorException : Exception {
    var errorCode: TorvenorErrorCode? = null
    /**
     * Because message is overridden with its own field, the superclass text is ignored; for
     * example, super(cause) would report cause.toString(), but errorCode.message is returned
     * instead.
     */
    override var message: String? = null

    constructor(errorCode: TorvenorErrorCode) {
        this.errorCode = errorCode
        message = errorCode.message
    }

    constructor(errorCode: TorvenorErrorCode?, message: String?) {
        this.errorCode = errorCode
        this.message = message
    }

    constructor(errorCode: TorvenorErrorCode?, cause: Throwable?, message: String?) : super(cause) {
        this.errorCode = errorCode
        this.message = message
    }

    constructor(errorCode: TorvenorErrorCode, cause: Throwable?) : super(cause) {
        this.errorCode = errorCode
        message = errorCode.message
    }

    constructor(message: String?) : super(message) {
        this.message = message
    }
}
