/*
 * Opens StateActivity with a state in the "contactName" extra and checks the district grid: the
 * row count, three columns, each row's name and "N Villages" text, and that the state is saved
 * under "stateName" in "villageMap". An empty name leaves the grid empty and saves nothing; a
 * state without data also gives no rows.
 */
package com.lannevo.allvillage;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class DistrictGridTest {
    @Before
    public void reset() {
        Screens.reset();
    }

    /**
     * Also used by DistrictMapTest; setup() takes the activity through create and resume, so the
     * grid is bound.
     */
    static StateActivity open(String state) {
        return Robolectric.buildActivity(StateActivity.class,
                new Intent(getApplication(), StateActivity.class).putExtra("contactName", state)).setup().get();
    }

    static RecyclerView grid(StateActivity activity) {
        return activity.findViewById(R.id.state_list);
    }

    @Test
    public void showsTheStatesDistrictsInThreeColumnsAndSavesTheState() {
        RecyclerView grid = grid(open("Goa"));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Binds position 1 through the adapter itself, so no layout pass is needed.
        View south = Screens.row(grid, 1);
        assertEquals("South Goa", ((TextView) south.findViewById(R.id.name)).getText().toString());
        assertEquals("586 Villages", ((TextView) south.findViewById(R.id.count)).getText().toString());
        // The default of null makes the check fail when the key is missing, instead of matching a
        // default.
        assertEquals("Goa", getApplication().getSharedPreferences("villageMap", 0).getString("stateName", null));
    }

    @Test
    public void anEmptyExtraOrAStateWithNoAssetLeavesTheGridEmpty() {
        assertEquals(0, grid(open("")).getAdapter().getItemCount());
        // contains() tells "never saved" apart from a saved empty string.
        assertFalse(getApplication().getSharedPreferences("villageMap", 0).contains("stateName"));
        // A name with no matching district data also gives zero rows.
        assertEquals(0, grid(open("Atlantis")).getAdapter().getItemCount());
    }
}
