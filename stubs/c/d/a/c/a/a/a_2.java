// Stand-in for the app store's update info: a() is 2 when an update is available, 1 when not.
package c.d.a.c.a.a;

public class a_2 {

    public final String packageName;
    private final int availability;

    public a_2(String packageName, int availability) {
        this.packageName = packageName;
        this.availability = availability;
    }

    public int a() {
        return availability;
    }
}
