package vk.com.etodsk.auth;

// A player's account: looked up, created and saved by the commands and the bot handlers.
public class Account {
}
