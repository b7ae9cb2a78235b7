import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Timer;

/**
 * Shared test helpers: reading the game's private state, sending input to its panels, and
 * advancing a World. java.lang.Object is written out because the game's Object class shadows it.
 */
class TestSupport
{
    static java.lang.Object get(java.lang.Object target, String name)
    {
        try
        {
            return field(target, name).get(target);
        }
        catch (IllegalAccessException e)
        {
            throw new AssertionError(e);
        }
    }

    static void set(java.lang.Object target, String name, java.lang.Object value)
    {
        try
        {
            field(target, name).set(target, value);
        }
        catch (IllegalAccessException e)
        {
            throw new AssertionError(e);
        }
    }

    private static Field field(java.lang.Object target, String name)
    {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            }
            catch (NoSuchFieldException e)
            {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }

    static void mouse(Component c, int id, int x, int y, int button)
    {
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, button));
    }

    /** The pointer moves to the point, then clicks, as a window's dispatcher expects it. */
    static void click(Component c, int x, int y)
    {
        mouse(c, MouseEvent.MOUSE_MOVED, x, y, MouseEvent.NOBUTTON);
        mouse(c, MouseEvent.MOUSE_CLICKED, x, y, MouseEvent.BUTTON1);
    }

    static KeyEvent key(Component source, int keyCode)
    {
        return new KeyEvent(source, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
    }

    /** An image library holding one level's objects and enemies. */
    static ImageLibrary level(int level)
    {
        ImageLibrary images = new ImageLibrary();
        if (level == 1) images.LoadLevel1();
        else if (level == 2) images.LoadLevel2();
        else images.LoadLevel3();
        return images;
    }

    /** A World built the way CowboyCurt builds it, with its own world timer. */
    static World newWorld(Jukebox jukebox)
    {
        return new World(jukebox, new Timer(20, null));
    }

    static Gun weapon(World world)
    {
        return (Gun) get(world, "activeWeapon");
    }

    static int refXPos(World world)
    {
        return (Integer) get(world, "refXPos");
    }

    static ObjectList objects(World world)
    {
        return (ObjectList) get(world, "activeObjects");
    }

    /** Ticks the world with Curt kept alive, so a level can be played to its end. */
    static void tickAlive(World world, int ticks)
    {
        for (int n = 0; n < ticks; n++)
        {
            set(world, "playerHealth", 1000);
            world.oneTick();
        }
    }

    static void tickAliveTo(World world, int refXPos)
    {
        while (refXPos(world) < refXPos)
        {
            tickAlive(world, 1);
        }
    }

    /** Left click at the point, or a right click to reload when the gun is empty. */
    static void fireAt(World world, int x, int y)
    {
        Gun gun = weapon(world);
        boolean empty = gun.getCurrentAmmo() == 0 && !gun.getReloading();
        mouse(world, MouseEvent.MOUSE_PRESSED, x, y, empty ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
    }

    static List<Enemy> enemies(ObjectList list)
    {
        List<Enemy> all = new ArrayList<>();
        for (LinkedList layer : (LinkedList[]) get(list, "enemyLayers"))
        {
            for (java.lang.Object enemy : layer)
            {
                all.add((Enemy) enemy);
            }
        }
        return all;
    }

    static <T> T find(World world, Class<T> kind)
    {
        for (Enemy enemy : enemies(objects(world)))
        {
            if (kind.isInstance(enemy))
            {
                return kind.cast(enemy);
            }
        }
        return null;
    }

    static LinkedList projectiles(ObjectList list)
    {
        return (LinkedList) get(list, "projectileLayer");
    }
}
