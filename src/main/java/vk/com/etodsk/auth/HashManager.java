package vk.com.etodsk.auth;

// Hashes the passwords that RegisterCommand and ChangePasswordCommand store and check.
public class HashManager {
}
