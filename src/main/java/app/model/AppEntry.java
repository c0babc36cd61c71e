/*
 * Plain data holder for one app entry: an id, a name, a numeric type, a path, and locked and
 * hidden flags, filled through the all-fields constructor or the setters. The boxed fields stay
 * null when the no-argument constructor is used and no setter has been called, so callers reading
 * them must allow for null.
 */
package app.model;

public class AppEntry {
    private Long id;
    private String name;
    private Integer type;
    private String path;
    private Boolean locked;
    /**
     * A primitive, unlike locked, so it defaults to false rather than null.
     */
    private boolean hidden;

    public AppEntry() {
    }
    public AppEntry(Long id, String name, Integer type, String path,Boolean locked,boolean hidden) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.path = path;
        this.locked = locked;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Integer getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public Boolean getLocked() {
        return locked;
    }

    public String getPath() {
        return path;
    }
}
