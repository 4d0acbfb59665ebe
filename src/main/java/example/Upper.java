/*
 * Returns the text stored in the Items map, in upper case.
 */
package example;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

public class Upper
{
	@GET
	@Path("{id}")
	public String item(@PathParam("id") String id)
	{
		return Items.items.get(id).toUpperCase();
	}
}
