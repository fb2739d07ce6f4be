/*
 * Builds MQTT topic strings by joining fixed path segments and a client id. Topics that go to the
 * TV sit under /remoteapp/tv and embed the client id. The two mobile subscriptions end in the
 * multi-level wildcard "#".
 */
package app.remote2;

public class RemoteTopics {

    /**
     * These segments are static and not final, so changing one alters every topic built after the
     * change.
     */
    public static class TopicPath {
        public static String rootPath = "/remoteapp";
        public static String screenshotPath = "/screenshot";
        public static String sendKeyPath = "/sendkey";
        public static String actionsPath = "/actions";
        public static String remoteServicePath = "/remote_service";
        public static String tvPath = "/tv";
        public static String hiServiceCmdPath = "/hiservice_cmd";
        public static String lastWillPath = "/lastwill";
        public static String mobilePath = "/mobile";
        public static String broadcastPath = "/broadcast";
    }

    public static String getMobileTopic() {
        return TopicPath.rootPath + TopicPath.mobilePath;
    }

    public static String getRemoteServiceTopic(String clientId) {
        return TopicPath.rootPath + TopicPath.tvPath + TopicPath.remoteServicePath + "/" + clientId
                + TopicPath.actionsPath;
    }

    public static String getHiServiceCmdTopic(String clientId) {
        return TopicPath.rootPath + TopicPath.tvPath + TopicPath.hiServiceCmdPath + "/" + clientId
                + TopicPath.actionsPath;
    }

    /**
     * For the id "abc" this gives "/remoteapp/tv/hiservice_cmd/abc/actions/lastwill".
     */
    public static String getLastWillTopic(String clientId) {
        return TopicPath.rootPath + TopicPath.tvPath + TopicPath.hiServiceCmdPath + "/" + clientId
                + TopicPath.actionsPath + TopicPath.lastWillPath;
    }

    /**
     * For "abc" this gives "/remoteapp/tv/hiservice_cmd/abc/actions/sendkey".
     */
    public static String getSendKeyTopic(String clientId) {
        return getHiServiceCmdTopic(clientId) + TopicPath.sendKeyPath;
    }

    public static String getRemoteSendKeyTopic(String clientId) {
        return getRemoteServiceTopic(clientId) + TopicPath.sendKeyPath;
    }

    public static String getScreenshotTopic(String clientId) {
        return getHiServiceCmdTopic(clientId) + TopicPath.screenshotPath;
    }

    public static String getBroadcastTopic() {
        // This gives "/remoteapp/mobile/broadcast/#"; because of the "#" wildcard it is only valid
        // for subscribing.
        return getMobileTopic() + TopicPath.broadcastPath + "/#";
    }

    public static String getClientTopic(String clientId) {
        // For "abc" this gives "/remoteapp/mobile/abc/#", which matches every topic below this
        // client's level.
        return getMobileTopic() + "/" + clientId + "/#";
    }
}
