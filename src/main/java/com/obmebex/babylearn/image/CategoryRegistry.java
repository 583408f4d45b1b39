/*
 * Builds the category and card model from one JSON asset, using a lazily created singleton. load
 * reads the whole file as UTF-8 text and walks the "categories" array. parseCategory turns each
 * entry into a Category, and parseCard turns each card entry into a Card, or into an AnimatedCard
 * when a "frames" object is present. Parse and read errors are logged, not thrown.
 */
package com.obmebex.babylearn.image;

import app.core.context.ContextProvider;
import com.obmebex.babyutil.common.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * All categories and their cards, read from the data file in the assets.
 */
public class CategoryRegistry {

	private static final String DATA_FILE = "data/categories.json";

	private static CategoryRegistry instance;

	/**
	 * The list keeps the file's order, and getCategories returns it directly.
	 */
	private final List<Category> categories = new ArrayList<Category>();

	public static void load() {
		// The instance is replaced before parsing. If the third category lacks "icon", the first
		// two stay loaded and the rest of the file is dropped.
		instance = new CategoryRegistry();
		try {
			JSONArray categories = new JSONObject(readAsset(DATA_FILE)).getJSONArray("categories");
			for (int i = 0; i < categories.length(); i++) {
				instance.categories.add(parseCategory(categories.getJSONObject(i)));
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
		} catch (JSONException e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * After a failed load the instance is still non-null, possibly empty, so the load is not
	 * retried.
	 */
	public static CategoryRegistry getInstance() {
		if (instance == null) {
			load();
		}
		return instance;
	}

	public List<Category> getCategories() {
		return categories;
	}

	private static Category parseCategory(JSONObject json) throws JSONException {
		// Requires "cards", "id", "english", "chinese" and "icon"; a missing one throws
		// JSONException and stops the whole load.
		JSONArray cardsJson = json.getJSONArray("cards");
		List<Card> cards = new ArrayList<Card>();
		for (int i = 0; i < cardsJson.length(); i++) {
			cards.add(parseCard(cardsJson.getJSONObject(i)));
		}
		return new Category(json.getString("id"), json.getString("english"),
				json.getString("chinese"), json.getString("icon"), cards);
	}

	private static Card parseCard(JSONObject json) throws JSONException {
		String name = json.getString("name");
		String english = json.getString("english");
		String chinese = json.getString("chinese");
		String image = json.getString("image");
		String englishAudio = json.getString("englishAudio");
		String chineseAudio = json.getString("chineseAudio");
		// A missing "sound" gives null, so the card has no sound effect.
		String sound = json.optString("sound", null);
		// A missing "customizable" means false.
		boolean customizable = json.optBoolean("customizable", false);

		// Only the presence of "frames" chooses AnimatedCard. Inside it, "indices", "directory"
		// and "duration" are all required.
		JSONObject frames = json.optJSONObject("frames");
		if (frames == null) {
			return new Card(name, english, chinese, image, englishAudio, chineseAudio, sound,
					customizable);
		}
		JSONArray indicesJson = frames.getJSONArray("indices");
		int[] indices = new int[indicesJson.length()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = indicesJson.getInt(i);
		}
		return new AnimatedCard(name, english, chinese, image, englishAudio, chineseAudio, sound,
				customizable, frames.getString("directory"), indices, frames.getInt("duration"));
	}

	/**
	 * Reads the asset fully before decoding. Decoding only at the end keeps multi-byte UTF-8
	 * characters intact when they fall across the edge of a 4096-byte read.
	 */
	private static String readAsset(String path) throws IOException {
		InputStream stream = ContextProvider.getContext().getAssets().open(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = stream.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			// Closes the stream even when a read throws.
			stream.close();
		}
	}
}
