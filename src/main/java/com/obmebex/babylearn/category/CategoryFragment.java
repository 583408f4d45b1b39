/*
 * Shows the category grid by giving a GridView a new CategoryAdapter. On each resume it asks the
 * adapter to rebind, so strength bars and cards reflect play data that changed while another
 * screen was open.
 */
package com.obmebex.babylearn.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.xue.kogx.learn.R;

public class CategoryFragment extends Fragment {
    
    private GridView gridView;
	private View rootView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        
        gridView = (GridView)rootView.findViewById(R.id.gridview_category);
        // Turning on sound effects makes taps on the grid play the system click sound.
        gridView.setSoundEffectsEnabled(true);
        
        CategoryAdapter adapter = new CategoryAdapter(this.getActivity(), gridView);
        gridView.setAdapter(adapter);
        return rootView;
    }

    @Override
	public void onResume() {
		
		CategoryAdapter adapter = (CategoryAdapter)gridView.getAdapter();
		// Rebinding calls getView again, which reads the MemoryStore values afresh.
		adapter.notifyDataSetChanged();
		
        super.onResume();

	}
}
