package cn.smssdk;

// 替身：MobSMS 短信验证码 SDK 的事件回调。
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
