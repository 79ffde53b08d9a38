/*
 * Supplies the chat input extension's plugin list. Every conversation type gets the same two
 * entries, the image picker and then the file plugin.
 */
package site.teltevex.mx.tea.manager.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 RongExtensionModule 的例子。
 */
public class SampleExtensionModul extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Builds a new list with new plugin instances on each call and ignores conversationType.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new FilePlugin());
        return pluginModules;
    }
}
