/*
 * Describes one connection entry (title, host, port, cipher and protocol ids, mode, several flags
 * and credentials) and can be passed between Android components as a Parcelable. The cipher and
 * protocol are kept as numeric ids; setCipher/getCipher and setProtocol/getProtocol translate them
 * to and from enum constant names by scanning CryptoAlgorithm and Protocol. The Parcel constructor
 * and writeToParcel must handle the fields in the same order, so a change to one needs the same
 * change to the other. Most fields are public and boxed, so callers may set them directly and any
 * may be null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.types.CryptoAlgorithm;
import app.types.Protocol;

public class ConnectionConfig implements Parcelable {

    /**
     * Android finds the unparcelling factory through a public static field named CREATOR, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<ConnectionConfig> CREATOR = new ConnectionConfigCreator();

    private Long pid;
    private String title;
    public String host;
    public Integer port;
    public Long cipherId;
    public Integer protocolId;
    public Integer mode;
    public Boolean useNtls;
    public Boolean checked;
    public Boolean autoStart;
    public Boolean active;
    public Integer status;
    public Boolean selected;
    public String userName;
    public String password;


    public ConnectionConfig() {
    }

    /**
     * The argument order differs from the field order: selected comes before status, autoStart and
     * active.
     */
    public ConnectionConfig(Long pid, String title, String host, Integer port, Long cipherId, Integer protocolId, Integer mode, Boolean useNtls, Boolean checked,Boolean selected, Integer status, Boolean autoStart, Boolean active,String userName,String password) {
        this.pid = pid;
        this.title = title;
        this.host = host;
        this.port = port;
        this.cipherId = cipherId;
        this.protocolId = protocolId;
        this.mode = mode;
        this.useNtls = useNtls;
        this.checked = checked;
        this.selected = selected;
        this.status = status;
        this.autoStart = autoStart;
        this.active = active;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Unboxes the Long field, so cipherId must be set before calling; getCipher depends on this.
     */
    public long getCipherId() {
        return this.cipherId;
    }

    /**
     * A call with a primitive long, such as setCipher passing getValue(), picks this overload
     * rather than the Long one below.
     */
    public void setCipherId(long cipherId) {
        this.cipherId = cipherId;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setCipherId(Long cipherId) {
        this.cipherId = cipherId;
    }

    /**
     * Compares against enum constant names exactly and case-sensitively, e.g. "AES128_SHA1" stores
     * that constant's value; an unknown or null name leaves cipherId unchanged.
     */
    public void setCipher(String cipherName) {
        //设置加密算法
        for (CryptoAlgorithm cryptoAlgorithm : CryptoAlgorithm.values()) {
            if (cryptoAlgorithm.name().equals(cipherName)) {
                setCipherId(cryptoAlgorithm.getValue());
            }
        }
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getPid() {
        return pid;
    }

    public void setUseNtls(Boolean useNtls) {
        this.useNtls = useNtls;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Same name lookup as setCipher: "TCP" sets protocolId to 1, while "tcp" or null leaves it
     * unchanged.
     */
    public void setProtocol(String protocol) {
        for (Protocol p : Protocol.values()) {
            if (p.name().equals(protocol)) {
                setProtocolId(p.getValue());
            }
        }
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setAutoStart(Boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public Boolean getUseNtls() {
        return useNtls;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getAutoStart() {
        return autoStart;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Scans the enum for the constant whose value equals the id and returns its name; if none
     * matches the result is "Unknown". Values are distinct, so at most one constant matches.
     */
    public String getCipher() {
        String cipherName = "Unknown";
        for (CryptoAlgorithm cryptoAlgorithm : CryptoAlgorithm.values()) {
            if (cryptoAlgorithm.getValue() == getCipherId()) {
                cipherName = cryptoAlgorithm.name();
            }
        }
        return cipherName;
    }

    public Integer getMode() {
        return mode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * Unboxes protocolId for the comparison, so it must be set; an unmatched id returns null, e.g.
     * id 3 matches none of 1, 2 or 5.
     */
    public String getProtocol() {
        for (Protocol p : Protocol.values()) {
            if (p.getValue() == getProtocolId()) {
                return p.name();
            }
        }
        return null;
    }

    public Integer getPort() {
        return port;
    }

    public Integer getProtocolId() {
        return protocolId;
    }

    public String getHost() {
        return host;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each Boolean arrives as one
     * byte, nonzero meaning true.
     */
    ConnectionConfig(Parcel in) {
        pid = in.readLong();
        title = in.readString();
        host = in.readString();
        port = in.readInt();
        cipherId = in.readLong();
        protocolId = in.readInt();
        mode = in.readInt();
        useNtls = in.readByte() != 0;
        checked = in.readByte() != 0;
        autoStart = in.readByte() != 0;
        active = in.readByte() != 0;
        status = in.readInt();
        selected = in.readByte() != 0;
        userName = in.readString();
        password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each numeric and Boolean field is unboxed here, so all must be non-null before
        // parcelling; the strings may be null.
        dest.writeLong(pid);
        dest.writeString(title);
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeLong(cipherId);
        dest.writeInt(protocolId);
        dest.writeInt(mode);
        // Writes 1 or 0, matching the readByte() != 0 checks in the Parcel constructor.
        dest.writeByte((byte) (useNtls ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (autoStart ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(status);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(userName);
        dest.writeString(password);
    }
}
