/* Small working replacement of the storage.cache store library: one serialised file per key
   in the app's files dir. */
package storage.cache.store;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.core.context.ContextProvider;
import com.obmebex.babyutil.common.ErrorLogger;

public class CacheStore {

	private static File fileFor(String key) {
		return new File(ContextProvider.getContext().getFilesDir(), key);
	}

	public static void save(String key, Serializable value) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileFor(key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
	}

	public static Object load(String key) {
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			ErrorLogger.log(e);
			return null;
		}
	}
}
