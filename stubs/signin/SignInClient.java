/*
 * Plain stand-in for the WeChat and QQ sign-in SDKs, which are not rebuilt here: every sign-in
 * succeeds at once with a new local account of that channel.
 */
package signin;

import java.util.UUID;

public final class SignInClient {

    public interface Callback {
        void onSignedIn(String openId, String nickName);
    }

    private SignInClient() {
    }

    public static void signIn(String channel, Callback callback) {
        String openId = UUID.randomUUID().toString();
        callback.onSignedIn(openId, channel + "用户" + openId.substring(0, 4));
    }
}
