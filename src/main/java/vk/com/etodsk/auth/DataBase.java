package vk.com.etodsk.auth;

// The plug-in's database, on which Ban and BanManager run their queries.
public class DataBase {
}
