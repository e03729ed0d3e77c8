package app.feed;

/** The app's hosts under the name some callers use: the same as AppConfig. */
public class ApiUrls extends AppConfig {
}
