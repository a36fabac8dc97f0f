/*
 * Reads a text asset into a list of its lines, and turns that list into a key-value map by
 * splitting each line at colons.
 */
package tj.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AssetsDataHelper
{
	public static ArrayList<String> GetList(Context context, String fileName)
	{
		ArrayList<String> Table = new ArrayList<String>();
		InputStream is = null;
		try
		{
			is = context.getAssets().open(fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				Table.add(line);
			}
		}
		catch (Exception e)
		{
			// A missing asset or read error keeps whatever lines were read so far, so the result
			// may be empty but is never null.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (is != null)
				{
					is.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return Table;
	}

	@SuppressLint("NewApi")
	public static ArrayMap<String, String> GetMap(Context context, String fileName)
	{
		ArrayMap<String, String> Table = new ArrayMap<String, String>();
		ArrayList<String> lines = GetList(context, fileName);
		for (int i = 0; i < lines.size(); i++)
		{
			try
			{
				// A line "a:b:c" maps a to b and drops the rest; a line with no colon throws on
				// items[1] and is skipped; a repeated key keeps its last value.
				String[] items = lines.get(i).split(":");
				Table.put(items[0], items[1]);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return Table;
	}
}
