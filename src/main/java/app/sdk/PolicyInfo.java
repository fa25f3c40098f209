/*
 * Plain holder for the policy part of a loginSwitch reply; the empty constructor leaves the
 * numbers at 0 and both texts null, while the other constructor fills all four fields.
 */
package app.sdk;

/**
 * The data of a loginSwitch reply: status is the number of days a stored agreement stays valid.
 */
public class PolicyInfo {
    public int status;
    public String content;
    public String contentNet;
    public int validity;

    public PolicyInfo() {
    }

    public PolicyInfo(int status, String content, String contentNet, int validity) {
        this.status = status;
        this.content = content;
        this.contentNet = contentNet;
        this.validity = validity;
    }
}
