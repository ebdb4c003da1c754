package vk.com.etodsk.bot.perf;

// Handles one command that a user sends to the VK bot.
public interface MessageHandler {
    void execute(Integer peerId, String[] args);
}
