/*
 * Player error kinds, from unknown errors and invalid request parameters to missing videos or
 * videos that can't play when embedded.
 */
package unnamed;

public enum PlayerErrorCode {

    UNKNOWN,

    INVALID_PARAMETER_IN_REQUEST,

    HTML_5_PLAYER,

    VIDEO_NOT_FOUND,

    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
