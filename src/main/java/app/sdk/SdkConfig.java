/*
 * Game id and mode, set only through Builder, whose setters return the builder for chaining and
 * whose build copies the current values into a new instance.
 */
package app.sdk;

public class SdkConfig {
    private String gameId;
    private int mode;

    private SdkConfig(Builder builder) {
        gameId = builder.gameId;
        mode = builder.mode;
    }

    public String getGameId() {
        return gameId;
    }

    public int getMode() {
        return mode;
    }

    public static class Builder {
        public String gameId;
        public int mode;

        /**
         * Unset fields keep Java defaults, a null gameId and mode 0, which is the config
         * SdkEntry.init uses when given none.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }
}
