/*
 * Immutable person value whose fields are copied once from a Builder, with PersonHelper converting
 * to and from the platform Person field by field. Equality and hashing follow the key when one is
 * present and the remaining fields when not; the icon takes no part in either.
 */
package unnamed;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

/**
 * Representation of a person, convertible to and from the platform {@link Person}.
 */
public final class PersonCompat {
    public final CharSequence mName;
    public final IconCompat mIcon;
    public final String mUri;
    public final String mKey;
    public final boolean mIsBot;
    public final boolean mIsImportant;

    public PersonCompat(Builder b) {
        mName = b.mName;
        mIcon = b.mIcon;
        mUri = b.mUri;
        mKey = b.mKey;
        mIsBot = b.mIsBot;
        mIsImportant = b.mIsImportant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonCompat)) {
            return false;
        }
        PersonCompat other = (PersonCompat) obj;
        // Without keys, people are compared by their other fields.
        if (mKey == null && other.mKey == null) {
            // Names are compared as strings, so a String and another CharSequence with the same
            // text match, and two null names both become "null".
            return Objects.equals(Objects.toString(mName), Objects.toString(other.mName))
                    && Objects.equals(mUri, other.mUri)
                    && Objects.equals(Boolean.valueOf(mIsBot), Boolean.valueOf(other.mIsBot))
                    && Objects.equals(Boolean.valueOf(mIsImportant), Boolean.valueOf(other.mIsImportant));
        }
        // Reached when at least one key is set: a person with a key never equals one without, and
        // two keyed people are equal exactly when their keys match, whatever their names.
        return Objects.equals(mKey, other.mKey);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: keyed people hash by key alone, others by the same four values equals
        // compares, so equal objects always hash alike.
        if (mKey != null) {
            return mKey.hashCode();
        }
        return Objects.hash(Objects.toString(mName), mUri, mIsBot, mIsImportant);
    }

    public static final class Builder {
        public CharSequence mName;
        public IconCompat mIcon;
        public String mUri;
        public String mKey;
        public boolean mIsBot;
        public boolean mIsImportant;
    }

    public static final class PersonHelper {

        /**
         * Copies each Person field into a Builder; a null platform icon stays null.
         */
        public static PersonCompat fromPerson(Person person) {
            Builder builder = new Builder();
            builder.mName = person.getName();
            Icon icon = person.getIcon();
            IconCompat iconCompat = null;
            if (icon != null) {
                // Rebuilt in compat form according to the platform icon's type.
                iconCompat = IconCompat.createFromIcon(icon);
            }
            builder.mIcon = iconCompat;
            builder.mUri = person.getUri();
            builder.mKey = person.getKey();
            builder.mIsBot = person.isBot();
            builder.mIsImportant = person.isImportant();
            return new PersonCompat(builder);
        }

        public static Person toPerson(PersonCompat person) {
            Person.Builder builder = new Person.Builder().setName(person.mName);
            Icon icon = null;
            IconCompat iconCompat = person.mIcon;
            // A missing compat icon leaves the platform icon null; otherwise toIcon is called with
            // a null Context.
            if (iconCompat != null) {
                iconCompat.getClass();
                icon = iconCompat.toIcon(null);
            }
            return builder.setIcon(icon)
                    .setUri(person.mUri)
                    .setKey(person.mKey)
                    .setBot(person.mIsBot)
                    .setImportant(person.mIsImportant)
                    .build();
        }
    }
}
