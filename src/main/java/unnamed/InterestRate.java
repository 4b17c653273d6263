/*
 * Six constants, UNKNOWN declared first so its ordinal is 0.
 */
package unnamed;

public enum InterestRate {
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2
}
