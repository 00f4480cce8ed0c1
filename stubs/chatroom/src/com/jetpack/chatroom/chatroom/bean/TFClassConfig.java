// Stand-in for the live-classroom module's room settings (com.jetpack.chatroom), a private module
// that no registry serves: only what the app calls.
package com.jetpack.chatroom.chatroom.bean;

/**
 * Collects nickname, avatar, token and room id through a chained builder into an object whose four
 * fields are final.
 */
public class TFClassConfig {
    public final String nickName;
    public final String avatar;
    public final String token;
    public final String roomId;

    private TFClassConfig(Builder builder) {
        nickName = builder.nickName;
        avatar = builder.avatar;
        token = builder.token;
        roomId = builder.roomId;
    }

    public static class Builder {
        private String nickName;
        private String avatar;
        private String token;
        private String roomId;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder roomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public TFClassConfig build() {
            return new TFClassConfig(this);
        }
    }
}
