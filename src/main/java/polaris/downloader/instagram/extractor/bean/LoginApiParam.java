/*
 * Carries login fields as a mutable holder: the constructor fills username, password and four
 * identifier strings, while login_attempt_account stays 0 until setLogin_attempt_account is
 * called.
 */
package polaris.downloader.instagram.extractor.bean;

/**
 * No no-argument constructor exists, so every instance is built by passing all six strings, any of
 * which may be null since none is checked.
 */
public final class LoginApiParam {
    /**
     * Declared first but absent from the constructor; an int defaulting to 0 and changed only by
     * its setter.
     */
    private int login_attempt_account;
    private String username;
    /**
     * Held as a plain String and returned unchanged by getPassword(), so it stays in memory as
     * long as this object is reachable.
     */
    private String password;
    private String guid;
    private String adid;
    private String phone_id;
    private String device_id;

    public LoginApiParam(String username, String password, String guid, String adid, String phone_id, String device_id) {
        this.username = username;
        this.password = password;
        this.guid = guid;
        this.adid = adid;
        this.phone_id = phone_id;
        this.device_id = device_id;
    }

    public final String getAdid() {
        return this.adid;
    }

    public final String getDevice_id() {
        return this.device_id;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final int getLogin_attempt_account() {
        return this.login_attempt_account;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhone_id() {
        return this.phone_id;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAdid(String adid) {
        this.adid = adid;
    }

    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public final void setGuid(String guid) {
        this.guid = guid;
    }

    public final void setLogin_attempt_account(int login_attempt_account) {
        this.login_attempt_account = login_attempt_account;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
