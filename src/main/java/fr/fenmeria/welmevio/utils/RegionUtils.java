/*
 * Loads the region list from a bundled JSON asset with Gson and looks regions up by map color or
 * by department. Both lookups skip regions whose isBanqueChalus is true, and loadRegions appends
 * one region built in code after parsing.
 */
package fr.fenmeria.welmevio.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import fr.fenmeria.welmevio.model.Region;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RegionUtils {
	
	public static Region findRegionByColor(final List<Region> regions, int color) {
		if (regions == null)
			return null;
		// The color's hex form with every "ff" removed is matched as a substring, so 0xFF336699
		// gives "ff336699" and then "336699". The loop does not stop at a match, so the last
		// matching region wins, and null comes back for no match or a null list.
		final String hexaColor = Integer.toHexString(color).replace("ff", "");
		Region region = null;
		for (int i = 0; i < regions.size(); i++) {
			Region reg = regions.get(i);
			if (reg.isBanqueChalus()) continue;
			if (reg.getColor().contains(hexaColor))
				region = reg;
		}
		return region;
	}
	
	public static List<Region> filterByDepartment(final List<Region> regions, final String dpt) {
		List<Region> filteredRegions = new ArrayList<>();
		for (int i = 0; i < regions.size(); i++) {
			final Region region = regions.get(i);
			if (region.isBanqueChalus()) continue;
			// A region is kept when its departments contain dpt, and unlike findRegionByColor the
			// list must not be null.
			if (region.getDepartments().contains(dpt)) {
				filteredRegions.add(region);
			}
		}
		return filteredRegions;
	}

	private static Region createPartnerBankRegion() {
		final Region partnerBankRegion = new Region();
		partnerBankRegion.setId(764);
		partnerBankRegion.setName("Northvale Bank");
		return partnerBankRegion;
	}

	public static ArrayList<Region> loadRegions(final Context context) {
		ArrayList<Region> regions = new ArrayList<>();
		try {
			String jsonStr = loadJSONFromAsset(context);
			JsonParser parser = new JsonParser();
			JsonArray array = parser.parse(jsonStr).getAsJsonArray();
			final GsonBuilder gsonBuilder = new GsonBuilder();
			// Only fields carrying Gson's @Expose annotation are filled.
			final Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
			regions = (ArrayList<Region>) gson.fromJson(array, new TypeToken<List<Region>>() {}.getType());
		} catch (final JsonSyntaxException jsonSyntaxEx) {
			Logger.getAnonymousLogger().log(Level.WARNING, "getListRegions", jsonSyntaxEx);
		}
		regions.add(createPartnerBankRegion());
		return regions;
	}

	private static String loadJSONFromAsset(final Context context) {
		String json = null;
		try {
			InputStream is = context.getAssets().open("regional_infos_20160303.json");
			DataInputStream dis = new DataInputStream(is);
			// The buffer is sized by available() and filled with readFully, then decoded as UTF-8,
			// and any IOException gives null.
			byte[] byteArray = new byte[is.available()];
			dis.readFully(byteArray);
			dis.close();
			is.close();
			json = new String(byteArray, "UTF-8");
		} catch (IOException ex) {
			Logger.getAnonymousLogger().log(Level.WARNING, "loadJSONFromAsset", ex);
			return null;
		}
		return json;
	}
}
