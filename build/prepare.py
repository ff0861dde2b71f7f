#!/usr/bin/env python3
"""Build step run by Maven in generate-sources: unpacks the library AARs, merges the libraries' components into
target/AndroidManifest.xml, compiles the Android resources with Debian's aapt into target/resources.ap_ and R classes,
and copies the sources that build into target/src (all of src/main/java but the files named in excluded-sources.txt)."""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
libres = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ch.admin.viam.vaccess'
ANDROID = '{http://schemas.android.com/apk/res/android}'
merged_manifest = os.path.join(target, 'AndroidManifest.xml')


def unpack_jar(data, into):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name == 'META-INF/MANIFEST.MF' or name.endswith('module-info.class') \
                    or name.startswith('META-INF/versions/'):
                continue
            out = os.path.join(into, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


def unpack_aars():
    """Classes of every AAR go into target/classes; its res/ and manifest into target/aar-res/<name>."""
    packages = []
    for aar in sorted(os.listdir(aars)):
        name = aar[:-4]
        out = os.path.join(libres, name)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(io.BytesIO(z.read(entry)), classes)
                elif entry.startswith('res/') and not entry.endswith('/') or entry == 'AndroidManifest.xml':
                    dest = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(z.read(entry))
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.isdir(os.path.join(out, 'res')) and os.path.exists(manifest):
            packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1))
    return packages


def fix_library_res(res):
    """What aapt v1 can't read in current libraries' resources is rewritten or dropped."""
    macros = {}
    for folder in os.listdir(res):
        api = re.search(r'-v(\d+)$', folder)
        if api and int(api.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            if file.endswith('.xml') and folder.startswith('values'):
                text = open(os.path.join(res, folder, file), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            if not file.endswith('.xml'):
                continue
            text = old = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

                def styleable(m):
                    seen, lines = set(), []
                    for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
                        name = re.search(r'name="([^"]+)"', attr).group(1)
                        if name in seen:
                            continue
                        seen.add(name)
                        if name.startswith('android:'):
                            attr = re.sub(r'\s+format="[^"]*"', '', attr)
                        lines.append(attr)
                    return m.group(1) + '\n        '.join([''] + lines) + '\n    </declare-styleable>'
                text = re.sub(r'(<declare-styleable[^>]*>)(.*?)\s*</declare-styleable>', styleable, text, flags=re.S)
            else:
                text = text.replace('="@id/', '="@+id/')
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if text != old:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


def put_back_lstar(rjava):
    """aapt v1 knows no android:lStar: its slot goes back into ColorStateListItem, sorted, re-indexed."""
    text = open(rjava, encoding='utf-8').read()
    m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)', text)
    if not m or '0x01010647' in m.group(2):
        return
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    old = {i: v for i, v in enumerate(ids)}
    ids = sorted(ids + [0x01010647])
    text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v in ids) + ' ' + text[m.end(2):]
    for i, v in old.items():
        text = re.sub(r'(public static (?:final )?int ColorStateListItem_[A-Za-z0-9_]+\s*=\s*)%d;' % i,
                      lambda mm: '%s@@%d;' % (mm.group(1), ids.index(v)), text)
    text = text.replace('@@', '')
    text = text.replace(m.group(3), m.group(3) + '\n        public static int ColorStateListItem_android_lStar = %d;'
                        % ids.index(0x01010647), 1)
    with open(rjava, 'w', encoding='utf-8') as f:
        f.write(text)


def merge_manifests():
    """As the manifest merger does: the <uses-permission> lines and the <provider>, <service> and <receiver> entries
    of the libraries' manifests join the app's; entries of one name merge their attributes and <meta-data>, the app's
    own and those merged first win; tools: attributes are dropped."""
    ET.register_namespace('android', ANDROID[1:-1])
    app = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml')).getroot()
    application = app.find('application')

    def merge(parent, entry, at):
        for key in [k for k in entry.attrib if k.startswith('{http://schemas.android.com/tools}')]:
            del entry.attrib[key]
        same = [e for e in parent.findall(entry.tag) if e.get(ANDROID + 'name') == entry.get(ANDROID + 'name')]
        if not same:
            parent.insert(at, entry)
            return
        for key, value in entry.attrib.items():
            same[0].attrib.setdefault(key, value)
        for child in entry.findall('meta-data'):
            merge(same[0], child, len(same[0]))

    for name in sorted(os.listdir(libres)):
        path = os.path.join(libres, name, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        lib = ET.fromstring(open(path, encoding='utf-8').read().replace('${applicationId}', APP_PACKAGE))
        for entry in lib.findall('uses-permission'):
            merge(app, entry, list(app).index(application))
        for entry in lib.findall('application/*'):
            if entry.tag in ('provider', 'service', 'receiver'):
                merge(application, entry, len(application))
    ET.indent(app)
    ET.ElementTree(app).write(merged_manifest, encoding='utf-8', xml_declaration=True)


def compile_resources(packages):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
            '-M', merged_manifest, '-I', FRAMEWORK]
    if os.path.isdir(os.path.join(base, 'src/main/res')):
        args += ['-S', os.path.join(base, 'src/main/res')]
    for name in sorted(os.listdir(libres)):
        if os.path.isdir(os.path.join(libres, name, 'res')):
            args += ['-S', os.path.join(libres, name, 'res')]
    args += ['-J', gen, '-F', os.path.join(target, 'resources.ap_'),
             '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE)]
    subprocess.run(args, check=True)
    # the app's own R.java is in src/main/java with its given ids (res/values/public.xml keeps them)
    os.remove(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))
    for root, _, files in os.walk(gen):
        for file in files:
            put_back_lstar(os.path.join(root, file))


def copy_sources():
    src = os.path.join(base, 'src/main/java')
    out = os.path.join(target, 'src')
    excluded = {line.split(' #')[0].strip() for line in open(os.path.join(base, 'excluded-sources.txt'))
                if line.strip() and not line.startswith('#')}
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for file in files:
            path = os.path.relpath(os.path.join(root, file), base)
            if path in excluded:
                continue
            dest = os.path.join(out, os.path.relpath(os.path.join(root, file), src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(os.path.join(root, file), dest)


stamp = os.path.join(libres, '.unpacked')
if not os.path.exists(stamp):
    shutil.rmtree(libres, ignore_errors=True)
    packages = unpack_aars()
    for name in os.listdir(libres):
        if os.path.isdir(os.path.join(libres, name, 'res')):
            fix_library_res(os.path.join(libres, name, 'res'))
    with open(stamp, 'w') as f:
        f.write('\n'.join(packages))
packages = open(stamp).read().split()
merge_manifests()
compile_resources(packages)
copy_sources()
