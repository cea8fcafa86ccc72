// Stand-in for the support library's fragment transaction: records operations, runs them on
// commit.
package b.j.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class s {

    private static final int OP_REPLACE = 2;

    private final j manager;
    private final List<Runnable> operations = new ArrayList<>();

    s(j manager) {
        this.manager = manager;
    }

    public void a(final int containerId, final Fragment fragment, String tag, int op) {
        if (op != OP_REPLACE) {
            throw new UnsupportedOperationException("only replace (2) is supported, not " + op);
        }
        operations.add(() -> manager.replace(containerId, fragment));
    }

    // Commit: runs at once.
    public void a() {
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
    }
}
