package vk.com.etodsk.auth;

import net.md_5.bungee.api.plugin.Plugin;

import vk.com.etodsk.auth.cmd.ChangePasswordCommand;
import vk.com.etodsk.auth.cmd.CodeCommand;
import vk.com.etodsk.auth.cmd.LogOutCommand;
import vk.com.etodsk.auth.cmd.RegisterCommand;

// The plug-in's main class: registers the commands and starts the repeating tasks.
public class Manager extends Plugin {

    // The servers a player is sent to; RegisterCommand sends a new account on.
    public enum ServerType {
    }

    @Override
    public void onEnable() {
        getProxy().getPluginManager().registerCommand(this, new RegisterCommand());
        getProxy().getPluginManager().registerCommand(this, new LogOutCommand());
        getProxy().getPluginManager().registerCommand(this, new ChangePasswordCommand());
        getProxy().getPluginManager().registerCommand(this, new CodeCommand());
        IPProtect.load();
        Registration.start();
        Coding.start();
    }
}
