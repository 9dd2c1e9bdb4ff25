// Stand-in for Sentry Android class AssetsModulesLoader: loads "name=version" module lines from an asset file.
package io.sentry.android.core.internal.modules;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class AssetsModulesLoader {
    public final Context context;
    public final String fileName;
    public Map<String, String> modules;

    public AssetsModulesLoader(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    // A missing asset gives an empty module list.
    public static void loadModules(AssetsModulesLoader loader) {
        Map<String, String> modules = new TreeMap<>();
        // A missing or unreadable asset is passed over silently here; the Sentry loader also logs
        // it.
        try (InputStream in = loader.context.getAssets().open(loader.fileName)) {
            Properties properties = new Properties();
            properties.load(in);
            for (String name : properties.stringPropertyNames()) {
                modules.put(name, properties.getProperty(name));
            }
        } catch (IOException ignored) {
            // no modules file
        }
        loader.modules = modules;
    }
}
