package unnamed;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Value object for consent settings.
 */
public final class ConsentSettings {
	/**
	 * Both types uninitialized with source 100, the same source intersect gives its results.
	 */
	public static final ConsentSettings DEFAULT = new ConsentSettings((Boolean) null, (Boolean) null, 100);
	/**
	 * null means uninitialized; a type missing from the map also reads as null.
	 */
	public final EnumMap<ConsentType, Boolean> consents = new EnumMap<>(ConsentType.class);
	public final int source;

	public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
		consents.put(ConsentType.AD_STORAGE, adStorage);
		consents.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);

		this.source = source;
	}

	public ConsentSettings(EnumMap<ConsentType, Boolean> previousConsents, int source) {
		consents.putAll(previousConsents);

		this.source = source;
	}

	/**
	 * Builds a {@link ConsentSettings} from a {@link Bundle} instance.
	 *
	 * @param bundle {@link Bundle} instance containing each {@link ConsentType} as a key along with the associated
	 * consent state values for the specific key as {@link String} values.
	 * @param source the source number to associate with this consent settings.
	 */
	public static ConsentSettings fromBundle(int source, Bundle bundle) {
		if (bundle == null) {

			// A missing bundle leaves both types uninitialized but keeps the given source.
			return new ConsentSettings((Boolean) null, (Boolean) null, source);
		}

		EnumMap<ConsentType, Boolean> consents = new EnumMap<>(ConsentType.class);
		for (ConsentType googleConsentType : ConsentType.values()) {
			String consentName = googleConsentType.bundleKey;
			Boolean tvalue = null;
			String consent = bundle.getString(consentName);
			if (consent != null) {
				// Only the exact strings "granted" and "denied" count; anything else or a missing
				// key stays null.
				if (consent.equals("granted")) {
					tvalue = true;
				} else if (consent.equals("denied")) {
					tvalue = false;
				}
			}
			consents.put(googleConsentType, tvalue);
		}
		return new ConsentSettings(consents, source);
	}

	/**
	 * Creates a {@link ConsentSettings} object from the given policy string in the format
	 * produced from {@link #toPolicyString()}. In this format, only the two characters after
	 * the prefix are used, and they must contain only 1, 0, or -. The first character is the value for
	 * {@link ConsentType#AD_STORAGE}, and the second is the value for
	 * {@link ConsentType#ANALYTICS_STORAGE}. These values will be interpreted as 'granted', 'denied', and 'uninitialized',
	 * respectively.
	 *
	 * @param source the source number to associate with this consent settings.
	 */
	public static ConsentSettings fromPolicyString(int source, String policy) {
		EnumMap<ConsentType, Boolean> consents = new EnumMap<>(ConsentType.class);
		if (policy != null) {
			// Reads positions 2 and 3 after a two-character prefix that is not checked. Example:
			// "G10-" makes the first policyOrder type denied and the second uninitialized.
			for (int i = 0; i < 2; i++) {
				ConsentType gct = ConsentType.policyOrder[i];
				// A short string leaves later types out of the map, and any character other than 0
				// or 1 gives null.
				if (policy.length() > 2 + i) {
					char c = policy.charAt(2 + i);
					Boolean value = null;
					switch (c) {
						case '0':
							value = false;
							break;
						case '1':
							value = true;
							break;
					}
					consents.put(gct, value);
				}
			}
		}
		return new ConsentSettings(consents, source);
	}

	/**
	 * Intersects this ConsentSettings with another, where each {@link ConsentType} present in both instances
	 * will be logically ANDed to produce a resulting settings for that type. If a type is not
	 * initialized in either ConsentSettings instance it will remain uninitialized in the output.
	 */
	public final ConsentSettings intersect(ConsentSettings other) {
		EnumMap<ConsentType, Boolean> consents = new EnumMap<>(ConsentType.class);
		for (ConsentType gct : ConsentType.values()) {
			Boolean thisValue = this.consents.get(gct);
			Boolean otherValue = other.consents.get(gct);
			// null acts as identity: one side set keeps that value, both set gives AND. Example:
			// true with false gives false, null with true gives true.
			if (thisValue == null) {
				consents.put(gct, otherValue);
			} else {
				consents.put(gct, otherValue == null ? thisValue : thisValue && otherValue);
			}
		}

		// The result's source is always 100, whatever the inputs' sources.
		return new ConsentSettings(consents, 100);
	}

	/**
	 * Fills in any uninitialized types (corresponding to a null value in the consents map)
	 * within this consent settings instance with either granted or denied as per the
	 * consent settings of the given other consent settings instance.
	 */
	public final ConsentSettings fillFrom(ConsentSettings other) {
		EnumMap<ConsentType, Boolean> consents = new EnumMap<>(ConsentType.class);
		for (ConsentType gct : ConsentType.values()) {
			Boolean thisValue = this.consents.get(gct);
			// Values set here win; other only fills nulls, and this source is kept.
			consents.put(gct, thisValue != null ? thisValue : other.consents.get(gct));
		}

		return new ConsentSettings(consents, this.source);
	}

	/**
	 * Returns a String representation for the consent settings in the G1 format, which
	 * consists of a digit for ad_storage, a digit for analytics_storage, or a '-' if not set.
	 * In both cases, the digit 1 indicates consent is granted and 0 indicates consent is denied.
	 */
	public final String toPolicyString() {
		// Example: first policyOrder type granted and second unset gives "G11-", the layout
		// fromPolicyString reads back.
		StringBuilder sb = new StringBuilder("G1");
		for (int i = 0; i < 2; i++) {
			ConsentType gct = ConsentType.policyOrder[i];
			Boolean value = consents.get(gct);
			sb.append(value == null ? '-' : value ? '1' : '0');
		}
		return sb.toString();
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ConsentSettings)) {
			return false;
		}
		ConsentSettings other = (ConsentSettings) obj;
		for (ConsentType gct : ConsentType.values()) {
			Boolean thisValue = this.consents.get(gct);
			Boolean otherValue = other.consents.get(gct);
			// Maps null, true and false to 0, 1 and 2 so null is compared without unboxing.
			int thisState = thisValue == null ? 0 : thisValue ? 1 : 2;
			int otherState = otherValue == null ? 0 : otherValue ? 1 : 2;
			if (thisState != otherState) {
				return false;
			}
		}
		// Equal values with different sources are not equal.
		return this.source == other.source;
	}

	/**
	 * Returns true if consent for the given type is granted or unspecified.
	 */
	public final boolean isGranted(ConsentType type) {
		Boolean value = consents.get(type);
		// Uninitialized counts as granted.
		return value == null || value.booleanValue();
	}

	/**
	 * Returns true if any of the provided {@code types} is denied by this setting
	 * but not by the {@code other} setting.
	 */
	public final boolean isDeniedIn(ConsentSettings other, ConsentType... types) {
		for (ConsentType type : types) {
			Boolean thisValue = this.consents.get(type);
			Boolean otherValue = other.consents.get(type);
			// True when this side is denied and the other is granted or uninitialized.
			if (thisValue == Boolean.FALSE && otherValue != Boolean.FALSE) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes source with the 0, 1 or 2 state of each type's value, in ConsentType order.
		int hashCode = source * 17;
		for (ConsentType gct : ConsentType.values()) {
			Boolean value = consents.get(gct);
			hashCode = 31 * hashCode + (value == null ? 0 : value ? 1 : 2);
		}
		return hashCode;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("settings: source=").append(source);
		for (ConsentType gct : ConsentType.values()) {
			Boolean value = consents.get(gct);
			sb.append(", ").append(gct.name()).append("=");
			if (value == null) {
				sb.append("uninitialized");
			} else {
				sb.append(value ? "granted" : "denied");
			}
		}
		return sb.toString();
	}
}
