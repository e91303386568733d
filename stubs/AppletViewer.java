// Stand-in for the browser or applet viewer that hosts PacManApp, not part of the game:
// it plays the host's part and no more, the frame, the AppletStub and the AppletContext.
// Code base and document base are the folder that holds the classes and the resources.

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

class AppletViewer extends Frame implements AppletStub, AppletContext
{
	Applet applet;
	URL base = AppletViewer.class.getProtectionDomain().getCodeSource().getLocation();

	public AppletViewer(Applet a)
	{
		super("PacManApp");
		applet = a;
		applet.setStub(this);
		// the page gives the applet the size of its images
		applet.setPreferredSize(new Dimension(527, 428));
		add(applet);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				applet.stop();
				System.exit(0);
			}
		});
	}

	public static void main(String[] args)
	{
		new AppletViewer(new PacManApp()).open();
	}

	// shows the frame, then init and start as a browser does
	public void open()
	{
		pack();
		setVisible(true);
		applet.init();
		validate();
		applet.requestFocus();
		applet.start();
	}

	// AppletStub

	public boolean isActive()
	{
		return true;
	}

	public URL getDocumentBase()
	{
		return base;
	}

	public URL getCodeBase()
	{
		return base;
	}

	public String getParameter(String name)
	{
		return null;
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	// the page keeps the applet at the size it gave
	public void appletResize(int width, int height)
	{
	}

	// AppletContext

	public AudioClip getAudioClip(URL url)
	{
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name)
	{
		return null;
	}

	public Enumeration<Applet> getApplets()
	{
		return null;
	}

	public void showDocument(URL url)
	{
	}

	public void showDocument(URL url, String target)
	{
	}

	public void showStatus(String status)
	{
	}

	public void setStream(String key, InputStream stream)
	{
	}

	public InputStream getStream(String key)
	{
		return null;
	}

	public Iterator<String> getStreamKeys()
	{
		return null;
	}
}
