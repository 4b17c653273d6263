/*
 * Builds the credentials API descriptor once, when the class loads, from a client builder and a
 * client key, and defines the immutable Options value that the API carries. Options are made from
 * a mutable OptionsBuilder, which can start empty or be seeded from existing Options to derive a
 * variant. DEFAULT is simply an untouched builder turned into Options.
 */
package unnamed;

import java.util.Arrays;

public final class CredentialsApi {

    public static final com.google.android.gms.common.api.a<Options> CREDENTIALS_API;

    static {
        com.google.android.gms.common.api.a.f clientKey = new com.google.android.gms.common.api.a.f<>();
        new com.google.android.gms.common.api.a.f<>();
        CredentialsClientBuilder clientBuilder = new CredentialsClientBuilder();
        new ProxyClientBuilder();
        com.google.android.gms.common.api.a<ProxyClient> proxyApi = AuthProxyApi.api;
        // The descriptor is built from the display name "Auth.CREDENTIALS_API", the client builder
        // and the key created at the top of this block.
        CREDENTIALS_API = new com.google.android.gms.common.api.a<>("Auth.CREDENTIALS_API", clientBuilder, clientKey);
    }

    /**
     * Options of the credentials API.
     */
    @Deprecated
    public static final class Options implements com.google.android.gms.common.api.a.c {

        public static final Options DEFAULT;
        public final boolean savePassword;
        public final String clientId;

        /**
         * A Builder for {@link Options} instances.
         */
        @Deprecated
        public static final class OptionsBuilder {

            /**
             * Boxed but defaulting to FALSE, because the Options constructor unboxes it; setting
             * it to null would make that constructor throw NullPointerException.
             */
            public Boolean savePassword = Boolean.FALSE;
            public String clientId;

            public OptionsBuilder() {}

            /**
             * Copies both fields so a variant of existing Options can be built by changing just
             * one of them.
             */
            public OptionsBuilder(Options options) {
                this.savePassword = Boolean.valueOf(options.savePassword);
                this.clientId = options.clientId;
            }
        }

        public Options(OptionsBuilder optionsBuilder) {
            this.savePassword = optionsBuilder.savePassword.booleanValue();
            this.clientId = optionsBuilder.clientId;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Options)) {
                return false;
            }

            // Beyond the identity and type checks, two Options are equal when their savePassword
            // flags match and their clientId values pass Objects2.equal.
            return Objects2.equal(null, null) && this.savePassword == ((Options) object).savePassword && Objects2.equal(this.clientId, ((Options) object).clientId);
        }

        @Override
        public final int hashCode() {
            // Hashes a fixed null slot together with savePassword and clientId, the same two
            // fields that equals compares.
            return Arrays.hashCode(new Object[] { null, Boolean.valueOf(this.savePassword), this.clientId});
        }

        static {
            // From a fresh builder, DEFAULT has savePassword false and a null clientId.
            OptionsBuilder optionsBuilder = new OptionsBuilder();
            DEFAULT = new Options(optionsBuilder);
        }
    }
}
