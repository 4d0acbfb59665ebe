/*
 * Serves text by id over JAX-RS: PUT stores a text, GET lists the keys or returns one text, and
 * the upper path hands off to Upper.
 */
package example;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

@Path("items")
public class Items
{
	/**
	 * Static, so it is shared by Upper and by every instance of this resource.
	 */
	static final Map<String, String> items = new ConcurrentHashMap<>();

	@GET
	public String list()
	{
		return items.keySet().toString();
	}

	@GET
	@Path("{id}")
	public String item(@PathParam("id") String id)
	{
		return items.get(id);
	}

	@PUT
	@Path("{id}")
	public void store(@PathParam("id") String id, String text)
	{
		items.put(id, text);
	}

	@Path("upper")
	public Upper upper()
	{
		return new Upper();
	}
}
