/*
 * Holds one restaurant as plain public fields filled once by the constructor. Only profile and
 * name have getters; the other fields are read directly by whatever shows them.
 */
package app.food;

/**
 * One restaurant of the loaded list, in the order of the response fields: images, address,
 * waiting time, map link, phone, name, service, hours and id.
 */
public class Restaurant {

    /**
     * cover and profile hold image locations that the list rows load into their cover and profile
     * image views.
     */
    public String cover;
    public String profile;
    public String description;
    public String waiting;
    public String map;
    public String phone;
    public String name;
    public String service;
    public String hours;
    public int id;

    public Restaurant(String cover, String profile, String description, String waiting, String map, String phone, String name, String service, String hours, int id) {
        this.cover = cover;
        this.profile = profile;
        this.description = description;
        this.waiting = waiting;
        this.map = map;
        this.phone = phone;
        this.name = name;
        this.service = service;
        this.hours = hours;
        this.id = id;
    }

    /**
     * Returns the stored value as is, which may be empty.
     */
    public String getProfileUrl() {
        return profile;
    }

    public String getName() {
        return name;
    }
}
