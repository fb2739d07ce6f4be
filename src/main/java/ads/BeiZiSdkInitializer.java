/*
 * Starts the BeiZi SDK through a lazily created shared instance whose init reaches BeiZis.init
 * only on its first call. It also provides a helper that reads values from a server-supplied
 * extras map as strings.
 */
package ads;

import android.content.Context;

import com.beizi.fusion.BeiZis;

import java.util.Map;

public class BeiZiSdkInitializer {

    public boolean initialized;

    public static BeiZiSdkInitializer instance;

    /**
     * Synchronized so two threads calling this first at the same time cannot each build their own
     * instance.
     */
    public static synchronized BeiZiSdkInitializer getInstance() {
        if (instance == null) {
            instance = new BeiZiSdkInitializer();
        }
        return instance;
    }

    public void init(Context context, String appId) {
        // The flag turns later calls into no-ops, so the appId from the first call stays in
        // effect.
        if (!initialized) {
            BeiZis.init(context, appId);
            initialized = true;
        }
    }

    /**
     * 通过键名从给定的Map中获取对应的字符串值。
     *
     * @param serverExtra 包含键值对的Map对象
     * @param key         要查找的键
     * @return 与键关联的字符串值，如果键不存在或对应的值为null，则返回null
     */
    public static String getString(Map<String, Object> serverExtra, String key) {
        // 检查提供的Map是否包含指定的键
        if (serverExtra.containsKey(key)) {
            // 获取与键关联的值
            Object extra = serverExtra.get(key);
            // 如果值不为null，则返回其字符串表示；否则，返回null
            if (extra != null) {
                return extra.toString();
            }
        }

        // 如果给定的键在Map中不存在，或对应的值为null，则返回null
        return null;
    }
}
