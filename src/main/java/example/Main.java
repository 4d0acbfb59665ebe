/*
 * Starts the JDK HTTP server at localhost port 8080, serving Items and the Upper sub-resource it
 * returns.
 */
package example;

import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class Main
{
	public static void main(String[] args)
	{
		JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:8080/"), new ResourceConfig(Items.class));
	}
}
