/*
 * Mirai console plugin that, on enable, logs the JVM runtime name and the process id parsed from
 * it, both to standard output and as logger warnings.
 */
package com.dranelio;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

import net.mamoe.mirai.console.plugin.jvm.JavaPlugin;
import net.mamoe.mirai.console.plugin.jvm.JvmPluginDescriptionBuilder;

public final class Processer extends JavaPlugin {
    /**
     * Single shared instance; the private constructor blocks creating others.
     */
    public static final Processer INSTANCE = new Processer();

    private Processer() {
        super(new JvmPluginDescriptionBuilder("com.dranelio.processer", "0.1.0")
                .name("Processer")
                .author("Administrator")
                .build());
    }

    @Override
    public void onEnable() {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        String log = "Mirai Process :" + runtimeMXBean.getName();
        System.out.println(log);
        getLogger().warning(log);
        // The runtime name has the form "pid@hostname"
        final int pid = Integer.parseInt(runtimeMXBean.getName().split("@")[0]);
        // For a runtime name "1234@host", the split keeps "1234", so this logs "Mirai Process Id
        // :|1234".
        log = "Mirai Process Id :|" + pid;
        System.out.println(log);
        getLogger().warning(log);
    }
}
