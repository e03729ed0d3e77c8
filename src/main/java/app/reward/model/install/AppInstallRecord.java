package app.reward.model.install;

/**
 * One downloaded app waiting to be installed: its package, its name and where its file lies. The
 * field names are the JSON names the server sends.
 */
public class AppInstallRecord {
    /**
     * These names are the server's JSON keys, capitals included. Renaming a field stops it from
     * being read.
     */
    public String Package;
    public String Name;
    public String File_Address;
}
