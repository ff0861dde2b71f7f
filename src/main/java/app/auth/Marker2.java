package app.auth;

public class Marker2
{
public Marker2()
    {
        super();
    }
}
